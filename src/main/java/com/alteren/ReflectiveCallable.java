package com.alteren;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

/** The common superclass for reflective callables. */
public abstract class ReflectiveCallable implements KCallable, Serializable {
    public final Object instance;
    public final Class targetType;
    public final String memberName;
    public final String signature;
    public final boolean useAlternate;

    /**
     * Transient, so it is absent after deserialization and has to be rebuilt.
     */
    public transient KCallable cachedDelegate;

    public ReflectiveCallable(Object instance, Class targetType, String memberName, String signature, boolean useAlternate) {
        this.instance = instance;
        this.targetType = targetType;
        this.memberName = memberName;
        this.signature = signature;
        this.useAlternate = useAlternate;
    }

	/** Creates the delegate. */
	public abstract KCallable createDelegate();

    public final KDeclarationContainer getReflectedClass() {
        Class scope = targetType;
        // A new package reference is built on every call; otherwise the class comes from
        // Reflection.getOrCreateKotlinClass.
        if (useAlternate) {
            return Reflection.getOrCreateKotlinPackage(scope);
        }
        return Reflection.getOrCreateKotlinClass(scope);
    }

}
