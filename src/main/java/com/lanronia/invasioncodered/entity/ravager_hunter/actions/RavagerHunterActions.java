/*
 * Maps integer action states to the ActionCommand run for each. The static block fills it once
 * with states 1 to 4. getAction returns null for a state with no entry, such as the Idle state 0
 * that the handlers set.
 */
package com.lanronia.invasioncodered.entity.ravager_hunter.actions;

import com.lanronia.invasioncodered.entity.ai.actions.ActionCommand;
import com.lanronia.invasioncodered.entity.ravager_hunter.RavagerHunterEntity;

import java.util.HashMap;
import java.util.Map;

public class RavagerHunterActions {
    public static final Map<Integer, ActionCommand<RavagerHunterEntity>> COMMAND_MAP = new HashMap<>();

    static {
        register(2, RavagerHunterBowAttackAction::execute);
        register(1, RavagerHunterBlockAction::execute);
        register(4, RavagerHunterAggresiveAction::execute);
        register(3, RavagerHunterBowActiveAction::execute);
    }

    private RavagerHunterActions() {
    }

    /**
     * If a state is registered twice, only the later action is kept.
     */
    public static void register(int state, ActionCommand<RavagerHunterEntity> action) {
        COMMAND_MAP.put(state, action);
    }

    public static ActionCommand<RavagerHunterEntity> getAction(int state) {
        return COMMAND_MAP.get(state);
    }
}
