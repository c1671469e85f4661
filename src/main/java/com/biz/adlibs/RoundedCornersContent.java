/*
 * Builds the animated rounded-rectangle path for a Lottie drawable. The constructor turns the
 * model's position, size and corner radius into ValueEvaluator animations, hands each of them to
 * the layer and listens for their updates. Any value change calls invalidate, which clears the
 * cached-path flag and asks the drawable to redraw. The next getPath then rebuilds the rectangle,
 * centred on the position, and passes it through trimPathHelper. link must run first so that
 * simultaneous trim paths and a preceding CornerRadiusContent take effect, and deliver lets
 * callers override size, position or corner radius through value callbacks.
 */
package com.biz.adlibs;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class RoundedCornersContent implements ValueEvaluator.Listener, ImageLoaderOptions, Content {
    private final String name;
    private final boolean hidden;
    private final LottieDrawable lottieDrawable;

    private final ValueEvaluator<?, Float> cornerRadiusAnimation;
    private final ValueEvaluator<?, PointF> position;
    private final ValueEvaluator<?, PointF> size;
    @Nullable
    private ValueEvaluator<Float, Float> cornerRadius = null;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final TrimPathHelper trimPathHelper = new TrimPathHelper();
    /**
     * True while path holds the current shape. getPath returns the cached path as it is while this
     * flag is true, and invalidate sets it back to false.
     */
    private boolean pathDirty;

    public RoundedCornersContent(LottieDrawable lottieDrawable,
                                 com.airbnb.lottie.model.layer.jjjk77k77kjj layer, RoundedCornersModel roundedCornersModel) {
        this.name = roundedCornersModel.getName();
        this.hidden = roundedCornersModel.isHidden();

        this.lottieDrawable = lottieDrawable;

        position = roundedCornersModel.getPosition().createAnimation();
        size = roundedCornersModel.getSize().createAnimation();
        cornerRadiusAnimation = roundedCornersModel.getCornerRadius().createAnimation();

        layer.k77j7kkk7kk77(position);
        layer.k77j7kkk7kk77(size);
        layer.k77j7kkk7kk77(cornerRadiusAnimation);

        position.addUpdateListener(this);
        size.addUpdateListener(this);
        cornerRadiusAnimation.addUpdateListener(this);
    }

    @Override
    public String getName() {
        return name;
    }

    private void invalidate() {
        pathDirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (pathDirty) {
            return path;
        }
        path.reset();

        // A hidden shape caches an empty path, so nothing is drawn until a value change resets the
        // flag.
        if (hidden) {
            pathDirty = true;
            return path;
        }

        PointF size = this.size.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;

        // The model's own corner radius comes first. The radius from a linked CornerRadiusContent
        // is used only when that value is 0, and it is capped at half the shorter side.
        float radius = cornerRadiusAnimation == null ? 0f : ((FloatValueEvaluator) cornerRadiusAnimation).getFloatValue();
        if (radius == 0f && cornerRadius != null) {
            radius = Math.min(cornerRadius.getValue(), Math.min(halfWidth, halfHeight));
        }

        // If the radius is too large, clamp it.
        float maxRadius = Math.min(halfWidth, halfHeight);
        // Example: a size of 100 by 40 gives halves of 50 and 20, so a radius of 30 drops to 20
        // and both short sides become full semicircles.
        if (radius > maxRadius) {
            radius = maxRadius;
        }

        PointF position = this.position.getValue();
        // The outline runs clockwise in y-down canvas coordinates, starting just below the
        // top-right corner. Example: position (0,0), size 100 by 40 and radius 10 give a move to
        // (50,-10) and a line to (50,10). The bottom-right arc in the box (30,0)-(50,20) then ends
        // at (40,20).
        path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
        path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
        // With a radius of 0 every arc is skipped, and the straight segments meet at sharp
        // corners.
        if (radius > 0) {
            rect.set(position.x + halfWidth - 2 * radius, position.y + halfHeight - 2 * radius,
                    position.x + halfWidth, position.y + halfHeight);
            // With forceMoveTo set to false, each arc stays joined to the previous segment, so the
            // outline remains a single contour.
            path.arcTo(rect, 0, 90, false);
        }
        path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y + halfHeight - 2 * radius,
                    position.x - halfWidth + 2 * radius, position.y + halfHeight);
            path.arcTo(rect, 90, 90, false);
        }
        path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
        if (radius > 0) {
            rect.set(position.x - halfWidth, position.y - halfHeight,
                    position.x - halfWidth + 2 * radius, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 180, 90, false);
        }
        path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
        if (radius > 0) {
            rect.set(position.x + halfWidth - 2 * radius, position.y - halfHeight,
                    position.x + halfWidth, position.y - halfHeight + 2 * radius);
            path.arcTo(rect, 270, 90, false);
        }
        path.close();

        // The trim paths gathered in link are applied to the finished outline before it is cached.
        trimPathHelper.apply(path);
        pathDirty = true;

        return path;
    }

    @Override
    public void onValueChanged() {
        // Called both by the three animations and by every trim path registered in link.
        invalidate();
    }

    @Override
    public <T> void deliver(T value, @Nullable ResultCallback2<T> callback) {
        // Keys are compared by reference. Any other key is ignored, and the callback is handed on
        // unchanged.
        if (value == PropertyKeys.SIZE) {
            size.setValueCallback((ResultCallback2 < PointF >) callback);
        } else if (value == PropertyKeys.POSITION) {
            position.setValueCallback((ResultCallback2 < PointF >) callback);
        } else if (value == PropertyKeys.CORNER_RADIUS) {
            cornerRadiusAnimation.setValueCallback((ResultCallback2 < Float >) callback);
        }
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath,
            int depth,
            List<KeyPath> accumulator,
            KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void link(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        // Only trim paths of type SIMULTANEOUSLY are collected. This content listens to each one,
        // so trim changes also rebuild the path. When several CornerRadiusContent entries come
        // before this one, the last one in the list wins.
        for (int i = 0; i < contentsBefore.size(); i++) {
            NamedNode content = contentsBefore.get(i);
            if (content instanceof TrimPathContent
                    && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) content;
                trimPathHelper.addTrimPath(trimPath);
                trimPath.addListener(this);
            } else if (content instanceof CornerRadiusContent) {
                cornerRadius = ((CornerRadiusContent) content).getCornerRadius();
            }
        }
    }
}
