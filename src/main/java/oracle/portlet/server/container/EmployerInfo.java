/*
 * Holds three independent strings for a user's employer, department and job title. Each starts
 * null and is set and read directly, with no validation or normalization.
 */
package oracle.portlet.server.container;

/**
 * Employer details of a user.
 */
public class EmployerInfo {
    private String employer;
    private String department;
    private String jobtitle;

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public String getEmployer() {
        return employer;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartment() {
        return department;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getJobtitle() {
        return jobtitle;
    }

}
