package app.model.config;

/** The user's plan check: the id of the plan the user holds and the brx value stored with it. */
public class AdConfig2 {

    private Config config;
    private String brx;

    public Config getConfig() {
        return config;
    }

    public String getBrx() {
        return brx;
    }

    /** The plan part of the answer. */
    public static class Config {

        private Integer id;

        public Integer getId() {
            return id;
        }
    }
}
