/*
 * Stand-in for the Sociomantic SDK's customer: it keeps each field set, for the stand-in
 * Sociomantic to log. The enums hold a few plain constants of this stand-in's own.
 */
package com.sociomantic;

import java.util.Map;
import java.util.TreeMap;

public class SociomanticCustomer {
    public enum Gender { MALE, FEMALE }

    public enum AgeGroup { UNDER_25, FROM_25_TO_44, FROM_45_TO_64, OVER_64 }

    public enum Education { SCHOOL, COLLEGE, UNIVERSITY }

    private final Map<String, Object> fields = new TreeMap<>();

    public void setTargeting(boolean targeting){ fields.put("targeting", targeting); }

    public void setSegment(int segment){ fields.put("segment", segment); }

    public void setIdentifier(String identifier){ fields.put("identifier", identifier); }

    public void setEmail(String email){ fields.put("email", email); }

    public void setGender(Gender gender){ fields.put("gender", gender); }

    public void setAgeGroup(AgeGroup ageGroup){ fields.put("ageGroup", ageGroup); }

    public void setEducation(Education education){ fields.put("education", education); }

    @Override
    public String toString(){
        return "customer" + fields;
    }
}
