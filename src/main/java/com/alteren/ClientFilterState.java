/*
 * Mutable holder for a client filter: an enabled flag, name, age range and contact fields.
 */
package com.alteren;

public final class ClientFilterState {
    public boolean enabled;
    public String name;
    public int minAge;
    public int maxAge;
    public String notes;
    public String email;
    public String phone;
}
