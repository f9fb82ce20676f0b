package model;

import app.res.GameData;

import java.util.List;
import java.util.Random;

/**
 * A ball of one of the ball colours, moving inside a width x height area. It bounces off the
 * area's edges and off the balls it touches.
 */
public class Ball {
    private static final Random random = new Random();

    public final int colorIndex;
    public float x;
    public float y;
    private float speedX;
    private float speedY;
    private final int width;
    private final int height;
    /**
     * Two balls touch when their centres are closer than this.
     */
    private final int size;

    public Ball(int width, int height, int size) {
        this.width = width;
        this.height = height;
        this.size = size;
        colorIndex = random.nextInt(GameData.colorImageIds.size());
        x = random.nextFloat() * width;
        y = random.nextFloat() * height;
        // Up to a quarter of the size a frame, in any direction.
        speedX = (random.nextFloat() * 2 - 1) * size / 4;
        speedY = (random.nextFloat() * 2 - 1) * size / 4;
    }

    public void update(List<Ball> balls) {
        x += speedX;
        y += speedY;
        if (x < 0 && speedX < 0 || x > width && speedX > 0) {
            speedX = -speedX;
        }
        if (y < 0 && speedY < 0 || y > height && speedY > 0) {
            speedY = -speedY;
        }
        for (Ball other : balls) {
            float dx = other.x - x;
            float dy = other.y - y;
            // Balls of equal weight that meet while closing in trade their speeds; once they move
            // apart they are left alone, so they never stick together.
            boolean closing = dx * (other.speedX - speedX) + dy * (other.speedY - speedY) < 0;
            if (other != this && dx * dx + dy * dy < size * size && closing) {
                float swapX = speedX;
                float swapY = speedY;
                speedX = other.speedX;
                speedY = other.speedY;
                other.speedX = swapX;
                other.speedY = swapY;
            }
        }
    }
}
