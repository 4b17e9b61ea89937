/* Stand-in of the Draveza SDK's project-key API (outside code): a key sent with a project key header. */
package io.draveza.service.main.key;

public class TDCAPI extends DravezaAPI {
    private final String projectKey;

    public TDCAPI(String apiKey, String projectKey) {
        super(apiKey);
        this.projectKey = projectKey;
    }

    public String getTDCProjectKey() { return projectKey; }
}
