/*
 * Picks and loads the enter or exit animation for a fragment operation and caches the outcome,
 * even a null one, so later calls return the same object. The direction depends on whether the
 * operation ends VISIBLE, and isPop chooses between the pop resources and the plain ones. The
 * fragment's own callbacks are tried first, then the stored resource id, then a default chosen
 * from the transition. The first source that yields an Animation or Animator wins.
 */
package androidx.fragment.app;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.os.CancellationSignal;

import com.alteren.FragmentEffect;
import com.alteren.ThemeAttrs;
import com.alteren.admin.R;

public final class FragmentAnimationEffect extends FragmentEffect {
    /**
     * Selects the pop enter and exit resources instead of the plain ones.
     */
    public final boolean isPop;

    /**
     * Set once loadAnimation has run, so a null cachedAnimation counts as a cached result and not
     * as a missing one.
     */
    public boolean hasCachedAnimation;

    public FragmentAnim.AnimationOrAnimator cachedAnimation;

    public FragmentAnimationEffect(final SpecialEffectsController.Operation effectInfo, final CancellationSignal signal, final boolean isPop) {
        super(effectInfo, signal);
        this.isPop = isPop;
    }

    /**
     * Only the first call does any work; on later calls the context is ignored and the cached
     * result is returned.
     */
    public final FragmentAnim.AnimationOrAnimator loadAnimation(final Context context) {
        FragmentAnim.AnimationOrAnimator animation;
        if (this.hasCachedAnimation) {
            animation = this.cachedAnimation;
        } else {
            final SpecialEffectsController.Operation effectState = (SpecialEffectsController.Operation) this.operation;
            // Enter is true only when the final state is VISIBLE; every other final state counts
            // as an exit.
            final boolean enter = effectState.getFinalState() == SpecialEffectsController.Operation.State.VISIBLE;
            final Fragment fragment = effectState.getFragment();
            final Fragment.AnimationInfo animationInfo = fragment.mAnimationInfo;
            final int transit;
            // A fragment with no animation info gets transition 0 and resource 0, which ends with
            // no animation unless a fragment callback supplies one.
            if (animationInfo == null) {
                transit = 0;
            } else {
                transit = animationInfo.mNextTransition;
            }
            int animResId;
            if (this.isPop) {
                if (enter) {
                    animResId = animationInfo != null ? animationInfo.mPopEnterAnim : 0;
                } else {
                    animResId = animationInfo != null ? animationInfo.mPopExitAnim : 0;
                }
            } else if (enter) {
                animResId = animationInfo != null ? animationInfo.mEnterAnim : 0;
            } else {
                animResId = animationInfo != null ? animationInfo.mExitAnim : 0;
            }
            // The stored animations are cleared right after they are read, so a later operation
            // does not pick them up again.
            fragment.setAnimations(0, 0, 0, 0);
            final ViewGroup container = fragment.mContainer;
            if (container != null && container.getTag(R.id.visible_removing_fragment_view_tag) != null) {
                fragment.mContainer.setTag(R.id.visible_removing_fragment_view_tag, null);
            }
            final ViewGroup transitionContainer = fragment.mContainer;
            // Breaking out of resolved keeps the animation just found; leaving noAnimation, or
            // running off its end, falls through to the null assignment.
            resolved: {
                noAnimation: {
                    // No animation is created when the container has its own LayoutTransition.
                    if (transitionContainer == null || transitionContainer.getLayoutTransition() == null) {
                        final Animation created = fragment.onCreateAnimation(transit, enter, animResId);
                        if (created != null) {
                            animation = new FragmentAnim.AnimationOrAnimator(created);
                            break resolved;
                        }
                        final Animator createdAnimator = fragment.onCreateAnimator(transit, enter, animResId);
                        if (createdAnimator != null) {
                            animation = new FragmentAnim.AnimationOrAnimator(createdAnimator);
                            break resolved;
                        }
                        // A default is chosen only when no resource was set. 4097 gives the open
                        // pair, 8194 the close pair and 4099 the fade pair. 8197 and 4100 give the
                        // theme's activity close and open animations. Any other nonzero transition
                        // gives -1.
                        if (animResId == 0 && transit != 0) {
                            if (transit != 4097) {
                                if (transit != 8194) {
                                    if (transit != 8197) {
                                        if (transit != 4099) {
                                            if (transit != 4100) {
                                                animResId = -1;
                                            } else if (enter) {
                                                animResId = ThemeAttrs.resolveAttribute(context, android.R.attr.activityOpenEnterAnimation);
                                            } else {
                                                animResId = ThemeAttrs.resolveAttribute(context, android.R.attr.activityOpenExitAnimation);
                                            }
                                        } else if (enter) {
                                            animResId = R.animator.fragment_fade_enter;
                                        } else {
                                            animResId = R.animator.fragment_fade_exit;
                                        }
                                    } else if (enter) {
                                        animResId = ThemeAttrs.resolveAttribute(context, android.R.attr.activityCloseEnterAnimation);
                                    } else {
                                        animResId = ThemeAttrs.resolveAttribute(context, android.R.attr.activityCloseExitAnimation);
                                    }
                                } else if (enter) {
                                    animResId = R.animator.fragment_close_enter;
                                } else {
                                    animResId = R.animator.fragment_close_exit;
                                }
                            } else if (enter) {
                                animResId = R.animator.fragment_open_enter;
                            } else {
                                animResId = R.animator.fragment_open_exit;
                            }
                        }
                        if (animResId != 0) {
                            // The resource type name decides the first attempt: an anim resource
                            // is loaded as an Animation, and any other type goes straight to
                            // AnimatorInflater.
                            final boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(animResId));
                            if (isAnim) {
                                try {
                                    final Animation loaded = AnimationUtils.loadAnimation(context, animResId);
                                    if (loaded != null) {
                                        animation = new FragmentAnim.AnimationOrAnimator(loaded);
                                        break resolved;
                                    }
                                    // If an anim resource loads as null, the result is no
                                    // animation; the Animator path is not tried.
                                    break noAnimation;
                                } catch (final Resources.NotFoundException ex) {
                                    throw ex;
                                } catch (final RuntimeException ex) {
                                    // fall back to loading it as an Animator
                                }
                            }
                            try {
                                final Animator animator = AnimatorInflater.loadAnimator(context, animResId);
                                if (animator != null) {
                                    animation = new FragmentAnim.AnimationOrAnimator(animator);
                                    break resolved;
                                }
                            } catch (final RuntimeException ex) {
                                // For an anim resource both loaders have now failed, so the error
                                // is rethrown; any other resource gets one more try as an
                                // Animation.
                                if (isAnim) {
                                    throw ex;
                                }
                                final Animation loaded = AnimationUtils.loadAnimation(context, animResId);
                                if (loaded != null) {
                                    animation = new FragmentAnim.AnimationOrAnimator(loaded);
                                    break resolved;
                                }
                            }
                        }
                    }
                }
                // Reached when no source produced anything; the null is still cached below.
                animation = null;
            }
            this.cachedAnimation = animation;
            this.hasCachedAnimation = true;
        }
        return animation;
    }
}
