/*
 * Collects what a consumer supplies when registering: its name and agent, the modes, window states
 * and user scopes it supports, extension descriptions, registration properties, a resource list
 * and custom user-profile data. The fields are plain storage: setters overwrite them and getters
 * return the same reference.
 */
package oracle.portlet.server.container;

public class RegistrationData {
    private String consumerName;
    private String consumerAgent;
    /**
     * Unlike the Boolean flags in PortletDescription, this is a primitive and cannot be unset. A
     * new instance reports false until setMethodGetSupported(true) is called, so "not sent" and
     * "false" look the same.
     */
    private boolean methodGetSupported;
    /**
     * The three String arrays of consumer capabilities are kept as passed; null and empty arrays
     * remain distinct, and duplicates are neither removed nor detected.
     */
    private String[] consumerModes;
    private String[] consumerWindowStates;
    private String[] consumerUserScopes;
    private ExtensionDescription[] extensionDescriptions;
    /**
     * Entries are not checked for unique names, so two Property objects with equal QNames both
     * stay in the array.
     */
    private Property[] registrationProperties;
    private ResourceList resourceList;
    private String[] customUserProfileData;

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public void setConsumerAgent(String consumerAgent) {
        this.consumerAgent = consumerAgent;
    }

    public String getConsumerAgent() {
        return consumerAgent;
    }

    public void setMethodGetSupported(boolean methodGetSupported) {
        this.methodGetSupported = methodGetSupported;
    }

    public boolean isMethodGetSupported() {
        return methodGetSupported;
    }

    public void setConsumerModes(String[] consumerModes) {
        this.consumerModes = consumerModes;
    }

    public String[] getConsumerModes() {
        return consumerModes;
    }

    public void setConsumerWindowStates(String[] consumerWindowStates) {
        this.consumerWindowStates = consumerWindowStates;
    }

    public String[] getConsumerWindowStates() {
        return consumerWindowStates;
    }

    public void setConsumerUserScopes(String[] consumerUserScopes) {
        this.consumerUserScopes = consumerUserScopes;
    }

    public String[] getConsumerUserScopes() {
        return consumerUserScopes;
    }

    public void setExtensionDescriptions(ExtensionDescription[] extensionDescriptions) {
        this.extensionDescriptions = extensionDescriptions;
    }

    public ExtensionDescription[] getExtensionDescriptions() {
        return extensionDescriptions;
    }

    public void setRegistrationProperties(Property[] registrationProperties) {
        this.registrationProperties = registrationProperties;
    }

    public Property[] getRegistrationProperties() {
        return registrationProperties;
    }

    public void setResourceList(ResourceList resourceList) {
        this.resourceList = resourceList;
    }

    public ResourceList getResourceList() {
        return resourceList;
    }

    public void setCustomUserProfileData(String[] customUserProfileData) {
        this.customUserProfileData = customUserProfileData;
    }

    public String[] getCustomUserProfileData() {
        return customUserProfileData;
    }

}
