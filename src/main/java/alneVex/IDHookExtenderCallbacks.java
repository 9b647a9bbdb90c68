package alneVex;

import java.util.List;

/**
 * Holds what an extension registers: its name, description and hooked methods.
 */
public interface IDHookExtenderCallbacks {
    void setExtensionName(String name);
    void setExtensionDesc(String desc);
    void setExtensionHooks(List<String> hooks);
    String getExtensionName();
    String getExtensionDesc();
    List<String> getExtensionHooks();
}
