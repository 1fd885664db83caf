package com.fenlanex.di;

/**
 * Marks a fragment whose fields the app injects when it attaches to its activity
 * (see {@link core.InjectionHelper}).
 */
public interface Injectable {
}
