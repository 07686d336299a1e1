/*
 * Holds a 2D affine transform as six public floats, converts it to an Android Matrix, and rebuilds
 * it from anchor, position, scale and rotation. setTransform overwrites every field, so earlier
 * values are lost, and toMatrix reads the fields at call time and returns a new Matrix on each
 * call.
 */
package app.graphics;

import android.graphics.Matrix;
import android.graphics.PointF;

public class AffineMatrix {
    public float scaleX = 0.0f;
    public float skewY = 0.0f;
    public float skewX = 0.0f;
    public float scaleY = 0.0f;
    public float transX = 0.0f;
    public float transY = 0.0f;

    /**
     * Starts as the identity: unit scale, no skew and no translation.
     */
    public AffineMatrix() {
        this.scaleY = 1.0f;
        this.scaleX = 1.0f;
    }

    public Matrix toMatrix() {
        // Row-major 3x3 in android.graphics.Matrix value order, with the bottom row fixed at 0, 0,
        // 1 so the matrix stays affine.
        float[] values = {this.scaleX, this.skewX, this.transX, this.skewY, this.scaleY, this.transY, 0.0f, 0.0f, 1.0f};
        Matrix matrix = new Matrix();
        matrix.setValues(values);
        return matrix;
    }

    // Builds translate(position) * rotate * scale, then multiplies by translate(-anchor).
    public void setTransform(PointF anchor, PointF position, PointF scale, float rotation) {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.skewY = 0.0f;
        this.skewX = 0.0f;
        this.transX = 0.0f;
        this.transY = 0.0f;
        // Rotation is in radians, since Math.cos and Math.sin take radians.
        double angle = rotation;
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // These are the columns of rotate*scale: the first is (cos, sin) times scale.x and the
        // second is (-sin, cos) times scale.y.
        this.scaleX = scale.x * cos;
        this.skewY = scale.x * sin;
        this.skewX = (-sin) * scale.y;
        this.scaleY = cos * scale.y;
        this.transX = position.x;
        this.transY = position.y;
        float anchorX = -anchor.x;
        float anchorY = -anchor.y;
        AffineMatrix anchorMatrix = new AffineMatrix();
        anchorMatrix.scaleY = 1.0f;
        anchorMatrix.scaleX = 1.0f;
        anchorMatrix.skewX = 0.0f;
        anchorMatrix.skewY = 0.0f;
        anchorMatrix.transX = anchorX;
        anchorMatrix.transY = anchorY;
        AffineMatrix product = new AffineMatrix(anchorMatrix);
        // Right-multiplying by a pure translation keeps the linear part and sets the translation
        // to linear*(-anchor)+position. For example, anchor (10,0), position (50,50), scale 1 and
        // rotation 0 give transX 40 and transY 50, so the anchor point lands on position.
        float newScaleX = (product.skewY * this.skewX) + (product.scaleX * this.scaleX);
        float newSkewX = (product.scaleY * this.skewX) + (product.skewX * this.scaleX);
        float newTransX = (this.skewX * product.transY) + (this.scaleX * product.transX) + this.transX;
        float newSkewY = (product.skewY * this.scaleY) + (product.scaleX * this.skewY);
        float newScaleY = (product.scaleY * this.scaleY) + (product.skewX * this.skewY);
        float newTransY = (product.transY * this.scaleY) + (product.transX * this.skewY) + this.transY;
        product.scaleX = newScaleX;
        product.skewY = newSkewY;
        product.skewX = newSkewX;
        product.scaleY = newScaleY;
        product.transX = newTransX;
        product.transY = newTransY;
        this.scaleX = newScaleX;
        this.skewY = newSkewY;
        this.skewX = newSkewX;
        this.scaleY = newScaleY;
        this.transX = newTransX;
        this.transY = newTransY;
    }

    /**
     * Copies all six fields into a new, independent instance.
     */
    public AffineMatrix(AffineMatrix affineMatrix) {
        this.scaleX = affineMatrix.scaleX;
        this.skewY = affineMatrix.skewY;
        this.skewX = affineMatrix.skewX;
        this.scaleY = affineMatrix.scaleY;
        this.transX = affineMatrix.transX;
        this.transY = affineMatrix.transY;
    }
}
