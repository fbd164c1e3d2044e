/*
 * Unlike the reply beans it has a setter for every field, so the picker code builds and fills
 * instances itself. Nothing here checks that letters is one character.
 */
package com.example.tianheng.driver.model;

/**
 * One city in the city picker: its name, code and the upper-case initial it is grouped under
 * ("#" for names that do not start with a letter).
 */
public class SortModel {

    private String name;
    private String id;
    /**
     * Group key such as "A" or "#"; it is stored as set, not derived from name here.
     */
    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
