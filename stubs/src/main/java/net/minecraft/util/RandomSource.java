// Stand-in for net.minecraft.util.RandomSource (Minecraft 1.20.1): a random number source backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() {
        return m_216335_(new Random().nextLong());
    }

    static RandomSource m_216335_(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public boolean m_188499_() {
                return random.nextBoolean();
            }

            @Override
            public double m_188500_() {
                return random.nextDouble();
            }

            @Override
            public float m_188501_() {
                return random.nextFloat();
            }

            @Override
            public int m_188503_(int bound) {
                return random.nextInt(bound);
            }
        };
    }

    boolean m_188499_();

    double m_188500_();

    float m_188501_();

    int m_188503_(int bound);
}
