/*
 * A Picasso Transformation that crops the centre square of the source and draws it through a
 * pointy-top regular hexagon path onto a new ARGB_8888 bitmap. Pixels outside the hexagon stay
 * transparent. The source is recycled and the new bitmap returned, as Picasso requires when a
 * transformation creates a new bitmap.
 */
package com.weltazo.stars.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso 变换：从图片中间裁出一个正六边形（尖角朝上），其余透明。
 */
public class HexagonTransFormer2 implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // The output side is the shorter source side, so a 300x200 source gives a 200x200 result.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the shader to centre the crop. For 300x200 the translation is (-50, 0), which
        // drops 50 px from each side.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);

        float r = size / 2f;
        Path path = new Path();
        for (int i = 0; i < 6; i++) {
            // The first vertex sits at -90 degrees, the top point (r, 0), and each following
            // vertex is 60 degrees further round.
            double angle = Math.toRadians(60 * i - 90);
            // Vertices lie on the circle of radius r, so the hexagon is about 0.866 of size wide,
            // leaving transparent strips on the left and right.
            float x = (float) (r + r * Math.cos(angle));
            float y = (float) (r + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        new Canvas(result).drawPath(path, paint);

        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso adds this key to its cache key, so every image using this transformation shares
        // the same suffix.
        return "hexagon";
    }
}
