/*
 * Bean for a user's postal address as seven separate strings; nothing is validated or combined, so
 * a formatted address must be built by the caller.
 */
package oracle.portlet.server.container;

/**
 * Postal address of a user.
 */
public class Postal {
    /**
     * Separate from organization, so both may be set for one address.
     */
    private String name;
    private String street;
    private String city;
    /**
     * One free-form string for state or province; no list of allowed values is enforced.
     */
    private String stateprov;
    /**
     * Kept as a string, so leading zeros and letters survive, as in 01234.
     */
    private String postalcode;
    /**
     * Stored as given; no country code format is checked.
     */
    private String country;
    private String organization;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet() {
        return street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setStateprov(String stateprov) {
        this.stateprov = stateprov;
    }

    public String getStateprov() {
        return stateprov;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getOrganization() {
        return organization;
    }

}
