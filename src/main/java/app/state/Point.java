/*
 * Mutable pair of integer coordinates, stored as given by the constructor.
 */
package app.state;

public class Point {
    public int x;
    public int y;
    public Point(int dx, int dy) {
        this.x = dx;
        this.y = dy;
    }
}
