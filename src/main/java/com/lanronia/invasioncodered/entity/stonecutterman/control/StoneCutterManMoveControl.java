/*
 * Keeps MoveControl behaviour but always passes the public rotationLimit to m_24991_ as the turn
 * cap. The limit defaults to 90, and StoneCutterManRamMode2Action sets it to 20.
 */
package com.lanronia.invasioncodered.entity.stonecutterman.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.MoveControl;

public class StoneCutterManMoveControl extends MoveControl {
    public float rotationLimit = 90;

    public StoneCutterManMoveControl(Mob mob) {
        super(mob);
    }

    @Override
    protected float m_24991_(float currentRotation, float desiredRotation, float maxRotationChange) {
        return super.m_24991_(currentRotation, desiredRotation, this.rotationLimit);
    }
}
