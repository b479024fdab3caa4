/*
 * A process-wide holder of AR settings: getInstance lazily creates one shared object, and plain
 * setters and getters store and return each value without checks. Until a setter runs, the strings
 * read null and debug reads false.
 */
package studio.gallatec.kudanar.config;

/**
 * Holds the AR screens' settings for the process: the API servers, the service and the marker key.
 * ARViewActivity fills it from its extras or from the ARLibConfig.json asset.
 */
public class EtgmARManagement {
    private static EtgmARManagement instance;

    /**
     * Kept only in memory; a new process starts with every field unset again.
     */
    private String kudanApiKey;
    private boolean debug;
    private String baseUrlServer;
    private String memberAuthServer;
    private String serviceCode;
    private String serviceID;
    private String memberAlbumName;

    /**
     * synchronized so that two threads calling it first at once cannot create two instances; only
     * the creation is locked, and the getters and setters take no lock.
     */
    public static synchronized EtgmARManagement getInstance() {
        if (instance == null) {
            instance = new EtgmARManagement();
        }
        return instance;
    }

    public String getKudanApiKey() {
        return kudanApiKey;
    }

    public void setKudanApiKey(String kudanApiKey) {
        this.kudanApiKey = kudanApiKey;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getBaseUrlServer() {
        return baseUrlServer;
    }

    public void setBaseUrlServer(String baseUrlServer) {
        this.baseUrlServer = baseUrlServer;
    }

    public String getMemberAuthServer() {
        return memberAuthServer;
    }

    public void setMemberAuthServer(String memberAuthServer) {
        this.memberAuthServer = memberAuthServer;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceID() {
        return serviceID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public String getMemberAlbumName() {
        return memberAlbumName;
    }

    public void setMemberAlbumName(String memberAlbumName) {
        this.memberAlbumName = memberAlbumName;
    }
}
