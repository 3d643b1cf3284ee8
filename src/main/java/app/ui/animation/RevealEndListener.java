package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

import c.c.b.b.g.d_2;

public class RevealEndListener extends AnimatorListenerAdapter {

        public final d_2 target;

        public RevealEndListener(FabTransformationBehavior behavior, d_2 target) {
            this.target = target;
        }

        /**
         * When the animation ends, the target's reveal info is set back with c raised to
         * Float.MAX_VALUE.
         */
        @Override
        public void onAnimationEnd(Animator animation) {
            d_2.e_2 revealInfo = target.getRevealInfo();
            revealInfo.c = Float.MAX_VALUE;
            target.setRevealInfo(revealInfo);
        }
    }
