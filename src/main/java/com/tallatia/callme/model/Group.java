package com.tallatia.callme.model;

import java.util.ArrayList;

/**
 * A named group of numbers. The stored list holds six: five shown on the home screen and the
 * contact list last.
 */
public class Group {

    private String name;
    private ArrayList<EmergencyCall> emergencyCall;

    public Group(String name, ArrayList<EmergencyCall> emergencyCall) {
        this.name = name;
        this.emergencyCall = emergencyCall;
    }

    public String getName() {
        return name;
    }

    public ArrayList<EmergencyCall> getEmergencyCall() {
        return emergencyCall;
    }
}
