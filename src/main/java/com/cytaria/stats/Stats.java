/*
 * Plain value holder pairing a text label with three integer counts; each field is set on its own
 * with no checks, and unset fields keep Java's defaults of null and zero.
 */
package com.cytaria.stats;

public class Stats {

    
    String label;
    int first;
    int second;
    int third;
    
    public int getFirst() {
        return first;
    }
    public void setFirst(int first) {
        this.first = first;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public int getSecond() {
        return second;
    }
    public void setSecond(int second) {
        this.second = second;
    }
    public String getLabel() {
        return label;
    }
    public void setThird(int third) {
        this.third = third;
    }
}
