/*
 * Holds a puzzle as three 6 by 6 integer grids and converts between them and the one-line text
 * form. load splits the text and fills each grid, and toString writes the same digits back, so
 * load(toString()) restores the grids.
 */
package com.calsavo.slitherlink;

import java.util.Vector;

/**
 * The puzzle being played: its clue codes and its solution's edges, in the grids the boards read
 * (numbers_, solved_hLines_, solved_vLines_). A saved slot, a level and native-lib all hold it as
 * one line "C;H;V": the 25 clue codes row by row, then the 30 horizontal edges (6 dot rows of 5)
 * and the 30 vertical edges (5 rows of 6 dot columns), each 1 for a line and 0 for none.
 */
public final class Game {
    /**
     * Dots per side, as on the boards.
     */
    public static final int SIZE = 6;
    public final Vector<Vector<Integer>> numbers = new Vector<>();
    public final Vector<Vector<Integer>> hLines = new Vector<>();
    public final Vector<Vector<Integer>> vLines = new Vector<>();

    /**
     * False after any load, since fill always adds 6 rows.
     */
    public boolean isEmpty() {
        return numbers.isEmpty();
    }

    /**
     * Needs at least three ";" parts of 25, 30 and 30 digits; fewer parts or digits throw from the
     * array or from charAt.
     */
    public void load(String puzzle) {
        String[] parts = puzzle.split(";");
        fill(numbers, parts[0], SIZE - 1, SIZE - 1);
        fill(hLines, parts[1], SIZE, SIZE - 1);
        fill(vLines, parts[2], SIZE - 1, SIZE);
    }

    @Override
    public String toString() {
        return digits(numbers, SIZE - 1, SIZE - 1) + ";" + digits(hLines, SIZE, SIZE - 1) + ";" + digits(vLines, SIZE - 1, SIZE);
    }

    // Every grid is SIZE by SIZE, padded with 0, because the boards' win check reads that far.
    private static void fill(Vector<Vector<Integer>> grid, String digits, int rows, int cols) {
        grid.clear();
        for (int i = 0; i < SIZE; i++) {
            Vector<Integer> row = new Vector<>();
            for (int j = 0; j < SIZE; j++) {
                // Digit k of a part lands at row k / cols, column k % cols; for hLines (cols 5)
                // digit 29 is row 5, column 4.
                row.add(i < rows && j < cols ? digits.charAt(i * cols + j) - '0' : 0);
            }
            grid.add(row);
        }
    }

    private static String digits(Vector<Vector<Integer>> grid, int rows, int cols) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                digits.append(grid.get(i).get(j));
            }
        }
        return digits.toString();
    }
}
