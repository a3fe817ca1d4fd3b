/*
 * Holds seven constant-reference int arrays. Every array lists its values in ascending order, so
 * each value's index follows from its rank. Inserting or removing a value shifts the index of
 * every later value for any code that reads by position.
 */
package com.lanrebex.hoya;

public final class AttrStyleables {

    /**
     * Private, so the class only serves as a holder of its static arrays.
     */
    private AttrStyleables() {
    }

    /**
     * final fixes only the array reference: any caller can still change an element, and every
     * reader then sees the change.
     */
    public static final int[] attrGroupOne = {
            16842948, 16842964, 2130968783,
            2130969173, 2130969634, 2130969682, 2130969865, 2130969957, 2130969959
    };


    public static final int[] attrGroupTwo = {
            16842964, 16842998, 16842999, 16843000, 16843001,
            16843002, 2130968783, 2130969231, 2130969448, 2130969784, 2130969959, 2130970189
    };

    public static final int[] attrGroupThree = {
            2130968714, 2130968717, 2130969036, 2130969294,
            2130969301, 2130969306, 2130969653, 2130969712, 2130969713, 2130969715, 2130969716, 2130969782, 2130969783, 2130969785
    };


    public static final int[] attrGroupFour = {
            2130968850, 2130968852, 2130968853, 2130968854, 2130968855,
            2130968856, 2130969107, 2130969521, 2130969668, 2130969704,
            2130969705, 2130969706, 2130969707, 2130970018
    };

    /**
     * This group holds eleven consecutive values, group six holds two and group seven holds ten.
     */
    public static final int[] attrGroupFive = {
            2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814,
            2130969815, 2130969816, 2130969817, 2130969818,
            2130969819
    };

    public static final int[] attrGroupSix = {
            2130970125, 2130970126
    };

    public static final int[] attrGroupSeven = {
            2130970198, 2130970199, 2130970200, 2130970201,
            2130970202, 2130970203, 2130970204, 2130970205, 2130970206, 2130970207
    };

}
