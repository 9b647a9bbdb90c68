package alneVex;

/**
 * Holds the hooked method that the extender is rewriting; the host fills it before it hands that method over.
 */
public abstract class DataFillingAlneVexExtender {
    private String className;
    private String method;
    private String desc;

    /**
     * Each call overwrites all three fields, and until the first call every getter gives null.
     */
    public void setHookData(String className, String method, String desc) {
        this.className = className;
        this.method = method;
        this.desc = desc;
    }

    public String getClassName() {
        return className;
    }

    public String getMethod() {
        return method;
    }

    public String getDesc() {
        return desc;
    }
}
