// Stand-in for AndEngine's RectangularShape (no drawing); see README "Stand-ins".
package org.andengine.entity.shape;

/**
 * A width x height box whose rotation and scale centres default to its middle. contains() and
 * collidesWith() work in scene space through the whole parent chain.
 */
public abstract class RectangularShape extends Shape implements IAreaShape {
    private float mWidth, mHeight;

    public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY);
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getWidth() { return this.mWidth; }
    public float getHeight() { return this.mHeight; }
    public float getWidthScaled() { return this.mWidth * this.getScaleX(); }
    public float getHeightScaled() { return this.mHeight * this.getScaleY(); }
    public void setWidth(final float pWidth) { this.mWidth = pWidth; }
    public void setHeight(final float pHeight) { this.mHeight = pHeight; }
    public void setSize(final float pWidth, final float pHeight) { this.mWidth = pWidth; this.mHeight = pHeight; }

    @Override
    protected float getDefaultCenterX() { return this.mWidth / 2; }
    @Override
    protected float getDefaultCenterY() { return this.mHeight / 2; }

    /** pX/pY in scene coordinates; edges count as inside. */
    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
    }

    /** The four corners in scene space, clockwise from the top-left: x0,y0,...,x3,y3. */
    public float[] getSceneVertices() {
        final float[] v = new float[8];
        final float[][] corners = { { 0, 0 }, { this.mWidth, 0 }, { this.mWidth, this.mHeight }, { 0, this.mHeight } };
        for (int i = 0; i < 4; i++) {
            final float[] p = this.convertLocalToSceneCoordinates(corners[i][0], corners[i][1]);
            v[2 * i] = p[0];
            v[2 * i + 1] = p[1];
        }
        return v;
    }

    /** Overlap of the two rotated/scaled rectangles (separating axis test); touching counts. */
    @Override
    public boolean collidesWith(final IShape pOtherShape) {
        if (!(pOtherShape instanceof RectangularShape)) {
            return false;
        }
        final float[] a = this.getSceneVertices();
        final float[] b = ((RectangularShape) pOtherShape).getSceneVertices();
        return !separated(a, b) && !separated(b, a);
    }

    private static boolean separated(final float[] pEdges, final float[] pOther) {
        for (int i = 0; i < 4; i++) {
            final int j = (i + 1) % 4;
            final float nx = -(pEdges[2 * j + 1] - pEdges[2 * i + 1]);
            final float ny = pEdges[2 * j] - pEdges[2 * i];
            float minA = Float.POSITIVE_INFINITY, maxA = Float.NEGATIVE_INFINITY;
            float minB = Float.POSITIVE_INFINITY, maxB = Float.NEGATIVE_INFINITY;
            for (int k = 0; k < 4; k++) {
                final float pa = pEdges[2 * k] * nx + pEdges[2 * k + 1] * ny;
                final float pb = pOther[2 * k] * nx + pOther[2 * k + 1] * ny;
                minA = Math.min(minA, pa);
                maxA = Math.max(maxA, pa);
                minB = Math.min(minB, pb);
                maxB = Math.max(maxB, pb);
            }
            if (maxA < minB || maxB < minA) {
                return true;
            }
        }
        return false;
    }
}
