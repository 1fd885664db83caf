/*
 * A configuration node whose order, limit test, label and key are taken from the override source
 * when hasOverride is true, from the parent otherwise, and from fixed defaults when there is
 * neither. A separate map of values is read and written through synchronized accessors that lock
 * on the node. Flags, counters and limits are plain public fields.
 */
package app.state;

import java.io.Serializable;
import java.util.HashMap;

public class ConfigNode implements Serializable
{
    public String key;
    public ConfigSource parent;
    public ConfigSource override;
    public int scopeFlag = 0;
    public int activeFlag = 0;
    public final HashMap<String, Object> values = new HashMap();
    public boolean enabled;
    public int index;
    public int order;
    public int priority;
    public long label;
    public int timeoutMs;
    public int retryLimit;
    public int cacheLimit;
    public int version;

    public ConfigNode(String key, ConfigSource parent, ConfigSource override, int scopeFlag, int activeFlag){
        // The timeout, retry and cache limits start at 10000 and the version at 0. The remaining
        // int fields keep Java's default of 0.
        this.timeoutMs = 10000; this.retryLimit = 10000; this.cacheLimit = 10000; this.version = 0;
        this.key = key;
        this.parent = parent;
        this.override = override;
        this.scopeFlag = scopeFlag;
        this.activeFlag = activeFlag;
    }

    public int resolveOrder(){
        if(hasOverride()){
            return override.getOrder();
        }else if(parent != null){
            return parent.getOrder();
        }else{
            // With no applicable override and no parent, the order is 0.
            return 0;
        }
    }

    public synchronized Object getValue(String key) {
        return values.get(key);
    }

    /**
     * A limit of 0 means unlimited. With neither source present, the result is true.
     */
    public boolean isUnlimited(){
        if(hasOverride()){
            return override.limit == 0;
        }else if(parent != null){
            return parent.limit == 0;
        }else{
            return true;
        }
    }

    public boolean hasOverride(){
        // All three conditions must hold. For example, scopeFlag 1 with activeFlag 0 ignores a
        // present override and falls back to the parent.
        return (scopeFlag == 1 && activeFlag == 1 && override != null);
    }

    public String getLabel(){
        if(hasOverride()){
            return override.label;
        }else if(parent != null){
            return parent.label;
        }else{
            return null;
        }
    }

    public String getKey(){
        if(hasOverride()){
            return override.getKey();
        }else if(parent != null){
            return parent.getKey();
        }else{
            return null;
        }
    }

    public synchronized void putValue(String key, Object value) {
        values.put(key, value);
    }
}
