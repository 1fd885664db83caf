// Stand-in for Firebase's ComponentFactory (Firebase is not used here): builds a component from its container (R8 name a).
package com.google.firebase.components;

public interface ComponentFactory {
    Object a(ComponentContainer container);
}
