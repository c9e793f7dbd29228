/*
 * Keeps OpenCV Mat and MatOfPoint objects made through its factory methods in one list, so they
 * can all be released together. Each factory method builds the object and passes it through make,
 * which records it and returns it. close calls release, so a try-with-resources block frees
 * everything the pool made when the block ends.
 */
package com.privatra.autotools.core.image;

import com.privatra.autotools.core.opencv.Mat;
import com.privatra.autotools.core.opencv.MatOfPoint;
import com.privatra.autotools.core.opencv.ResourceInterface;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.opencv.core.Point;
import org.opencv.core.Range;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;

public final class ImagePool implements Closeable {
    /**
     * Holds every object passed to make, in the order made; release walks it in that order.
     */
    public final ArrayList<ResourceInterface> images = new ArrayList<>();

    public final Mat Mat() {
        return this.make(new Mat());
    }

    public final Mat Mat(int rows, int cols, int type) {
        return this.make(new Mat(rows, cols, type));
    }

    public final Mat Mat(int rows, int cols, int type, Scalar s) {
        Objects.requireNonNull(s);
        return this.make(new Mat(rows, cols, type, s));
    }

    public final MatOfPoint MatOfPoint() {
        return this.make(new MatOfPoint());
    }

    public final MatOfPoint MatOfPoint(Mat mat) {
        Objects.requireNonNull(mat);
        return this.make(new MatOfPoint(mat));
    }

    /**
     * Lets the pool be used in try-with-resources, so release runs even when the block throws.
     */
    @Override
    public void close() {
        this.release();
    }

    public final ArrayList<ResourceInterface> getImages() {
        return images;
    }

    /**
     * Generic so callers get back the same static type they passed in, for example a MatOfPoint
     * stays a MatOfPoint. A null argument throws before anything is added to the list.
     */
    public final <T extends ResourceInterface> T make(T image) {
        Objects.requireNonNull(image);
        this.images.add(image);
        return image;
    }

    /**
     * Picks the release call by runtime type. Any other ResourceInterface in the list throws, and
     * the entries after it are not released.
     */
    public final void release() {
        for (ResourceInterface image : this.images) {
            if (image instanceof Mat) {
                ((Mat) image).release();
            } else if (image instanceof MatOfPoint) {
                ((MatOfPoint) image).release();
            } else {
                throw new AssertionError();
            }
        }
    }

    public final Mat Mat(Mat src, Range rowRange) {
        return this.make(new Mat(src, rowRange));
    }

    public final MatOfPoint MatOfPoint(Point... points) {
        Objects.requireNonNull(points);
        // Copies the varargs array first, so later writes to the caller's array do not reach the
        // constructor's input.
        return this.make(new MatOfPoint(Arrays.copyOf(points, points.length)));
    }

    public final Mat Mat(Mat src, Range rowRange, Range colRange) {
        return this.make(new Mat(src, rowRange, colRange));
    }

    public final Mat Mat(Mat src, Rect roi) {
        return this.make(new Mat(src, roi));
    }

    public final Mat Mat(Size size, int type) {
        return this.make(new Mat(size, type));
    }

    public final Mat Mat(Size size, int type, Scalar s) {
        return this.make(new Mat(size, type, s));
    }
}
