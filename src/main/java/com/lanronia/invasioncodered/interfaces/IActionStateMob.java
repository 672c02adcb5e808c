package com.lanronia.invasioncodered.interfaces;

/**
 * A mob driven by a numbered action state; state 0 is idle, and each other state runs its action command.
 */
public interface IActionStateMob {
    int getActionState();

    void setActionState(int state);

    boolean isInDeathAction();

    boolean isInAction();
}
