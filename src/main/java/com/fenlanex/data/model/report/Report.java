package com.fenlanex.data.model.report;

/** Answer of the report route; the app reads none of its members. */
public class Report {
}
