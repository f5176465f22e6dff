/*
 * Builds a burst of sprite particles for the clear screen. It is a SpriteParticleSystem with one
 * initializer that runs on each new particle. The initializer gives the particle a random speed
 * and direction, fades it from opaque to invisible over one second, and shrinks it from near full
 * size to a fraction of it over the same second.
 */
package com.velsavio.ratfishing_gles2.etc;

import java.util.Random;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class ClearParticle extends SpriteParticleSystem
{
    /**
     * Supplies the direction angle for each particle; MathUtils supplies the speed and the scales.
     */
    public  Random mGenerator;

    public ClearParticle(IParticleEmitter pParticleEmitter,
    		float pRateMinimum, float pRateMaximum, int pParticlesMaximum,
    		ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum, pTextureRegion, pVertexBufferObjectManager);
        mGenerator = new Random();
        this.addParticleInitializer(new IParticleInitializer<Sprite>()
        {
                @Override
                public void onInitializeParticle(Particle pParticle)
                {
                	// Speed is drawn between 400 and 500, and the angle is a whole number of
                	// degrees. For example, speed 400 at angle 90 gives a velocity of about (0,
                	// 400), because cos 90° is 0 and sin 90° is 1.
                	float velocity = MathUtils.random(400, 500);
                	int ang = mGenerator.nextInt(359);
                	float scale_start = MathUtils.random(0.8f, 1.0f);
                	float scale_end = MathUtils.random(0.1f, 0.2f);
                	float fVelocityX = (float) (velocity * Math.cos(Math.toRadians(ang)));
                	float fVelocityY = (float) (velocity * Math.sin(Math.toRadians(ang)));

                	pParticle.getEntity().registerEntityModifier(new AlphaModifier(1.0f, 1.0f, 0.0f));
                	// Start scale 0.8–1.0 and end scale 0.1–0.2 mean every particle ends at most a
                	// quarter of its starting size.
                	pParticle.getEntity().registerEntityModifier(new ScaleModifier(1.0f, scale_start, scale_end));
                	pParticle.getPhysicsHandler().setVelocity(fVelocityX, fVelocityY);	
                }
        });
    }
}
