/*
 * Read-only Gson model of one plan. Price and duration arrive as strings and are returned as sent,
 * with no parsing or conversion.
 */
package com.fenlanex.data.model.plans;

/** A subscription plan listed by the plans route. */
public class Plan {

    private int id;
    private String name;
    private String description;
    private String price;
    private String duration;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getDuration() {
        return duration;
    }
}
