/*
 * Bundles a person's profile data: a name, a birth date as a Calendar, a gender string, employer
 * information, and separate home and business Contact entries. Each field is set and read through
 * plain accessors that store and return references without validation, so any field stays null
 * until it is set.
 */
package oracle.portlet.server.container;

import java.util.Calendar;

public class UserProfile {
	
	private PersonName                     name;  
    /**
     * The Calendar is mutable and is kept by reference, so changing it after setBdate also changes
     * this profile's birth date.
     */
    private Calendar			           bdate;
    private String                         gender;
    private EmployerInfo                   employerInfo;
    private Contact                        homeInfo;
    private Contact                        businessInfo;
    
	public void setName(PersonName name) {
		this.name = name;
	}
	public PersonName getName() {
		return name;
	}
	public void setBdate(Calendar bdate) {
		this.bdate = bdate;
	}
	public Calendar getBdate() {
		return bdate;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getGender() {
		return gender;
	}
	public void setEmployerInfo(EmployerInfo employerInfo) {
		this.employerInfo = employerInfo;
	}
	public EmployerInfo getEmployerInfo() {
		return employerInfo;
	}
	public void setHomeInfo(Contact homeInfo) {
		this.homeInfo = homeInfo;
	}
	public Contact getHomeInfo() {
		return homeInfo;
	}
	public void setBusinessInfo(Contact businessInfo) {
		this.businessInfo = businessInfo;
	}
	public Contact getBusinessInfo() {
		return businessInfo;
	}

}
