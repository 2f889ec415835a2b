package com.alteren;

import java.io.Serializable;

/** The common superclass for reflective callables. */
public abstract class ReflectiveCallable implements ReflectionDelegate, Serializable {
    public final Object instance;
    public final Class targetType;
    public final String memberName;
    public final String signature;
    public final boolean useAlternate;

    /**
     * Transient, so it is absent after deserialization and has to be rebuilt.
     */
    public transient ReflectionDelegate cachedDelegate;

    public ReflectiveCallable(Object instance, Class targetType, String memberName, String signature, boolean useAlternate) {
        this.instance = instance;
        this.targetType = targetType;
        this.memberName = memberName;
        this.signature = signature;
        this.useAlternate = useAlternate;
    }

	/** Creates the delegate. */
	public abstract ReflectionDelegate createDelegate();

    public final ReflectionClass getReflectedClass() {
        Class scope = targetType;
        // A new PackageDeclaration is built on every call; otherwise the class comes from
        // ViewModelKtClass.getOrCreateClass.
        if (useAlternate) {
            return new PackageDeclaration(scope);
        }
        return ViewModelKtClass.getOrCreateClass(scope);
    }

}
