/*
 * An Fa0 subclass whose setInset passes Oa0.a(type) and the target's d() to ya0.i along with the
 * inherited builder.
 */
package com.alteren;

public final class StatusReporter extends Fa0 {

    public StatusReporter() {super();}

    public StatusReporter(Pa0 insets) {super(insets);}

    @Override
    public void setInset(int type, InsetsCompat target) {
        ya0.i(builder, Oa0.a(type), target.d());
    }
}
