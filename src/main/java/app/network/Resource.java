/*
 * Pairs one of three states with a value of any type; success and error are the factories, and
 * Status re-exposes the same Status2 constants, so values from either compare equal.
 */
package app.network;

// ── RESULT WRAPPER ────────────────────────────────────────────────────────────
public class Resource<T> {
    public final Status2 status;
    public final T data;
    public Resource(Status2 s,T d,String m){status=s;data=d;}
    public static <T> Resource<T> success(T data){return new Resource<>(Status2.SUCCESS,data,null);}
    public static <T> Resource<T> error(String m,T data){return new Resource<>(Status2.ERROR,data,m);}
    public enum Status2{SUCCESS,ERROR,LOADING}
    /** The name most callers use for the same states. */
    public interface Status{Status2 SUCCESS=Status2.SUCCESS,ERROR=Status2.ERROR,LOADING=Status2.LOADING;}
}
