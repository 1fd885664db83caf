package com.fenlanex.ui.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;

import javax.inject.Provider;

import app.di.AppComponent;

/**
 * The injected {@code viewModelFactory}: builds a view model with its {@code *_Factory} when the
 * graph holds one, otherwise with its public constructor, each parameter taken from the graph.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final AppComponent component;

    public ViewModelFactory(AppComponent component) {
        this.component = component;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Provider<?> provider = component.viewModels.get(modelClass);
        if (provider != null) {
            return (T) provider.get();
        }
        Constructor<?>[] constructors = modelClass.getConstructors();
        if (constructors.length == 0) {
            throw new IllegalArgumentException("No public constructor in " + modelClass.getName());
        }
        return (T) component.construct(constructors[0]);
    }
}
