package norrelin.christmas.photoframe.Data;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager whose pages fade as they scroll away from the centre, when both the animation and
 * the fade are enabled; the fade factor sets how fast.
 */
public class CustomViewPager extends ViewPager {
    private boolean animationEnabled;
    private boolean fadeEnabled;
    private float fadeFactor;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float alpha = 1f;
                if (animationEnabled && fadeEnabled) {
                    alpha = Math.max(0f, 1f - Math.abs(position) * fadeFactor);
                }
                page.setAlpha(alpha);
            }
        });
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }
}
