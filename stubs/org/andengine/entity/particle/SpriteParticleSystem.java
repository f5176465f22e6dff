// Stand-in for AndEngine's SpriteParticleSystem (no drawing); see README "Stand-ins".
package org.andengine.entity.particle;

import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A particle system whose particles are Sprites of one texture region. */
public class SpriteParticleSystem extends ParticleSystem<Sprite> {
    private final ITextureRegion mTextureRegion;
    private final VertexBufferObjectManager mVertexBufferObjectManager;

    public SpriteParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum, final int pParticlesMaximum, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pParticleEmitter, pRateMinimum, pRateMaximum, pParticlesMaximum);
        this.mTextureRegion = pTextureRegion;
        this.mVertexBufferObjectManager = pVertexBufferObjectManager;
    }

    @Override
    protected Sprite onCreateEntity(final float pX, final float pY) {
        return new Sprite(pX, pY, this.mTextureRegion, this.mVertexBufferObjectManager);
    }
}
