// Stand-in for Minecraft 1.20.1's InteractionResult (net.minecraft.world): how a use or click went.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, CONSUME_PARTIAL, PASS, FAIL;

	public boolean m_19077_() { // consumesAction
		return this == SUCCESS || this == CONSUME || this == CONSUME_PARTIAL;
	}

	// Plain helper, same as m_19077_.
	public boolean consumesAction() {
		return m_19077_();
	}

	public boolean m_19080_() { // shouldSwing
		return this == SUCCESS;
	}

	public boolean m_146666_() { // shouldAwardStats
		return this == SUCCESS || this == CONSUME;
	}

	public static InteractionResult m_19078_(boolean isClientSide) { // sidedSuccess
		return isClientSide ? SUCCESS : CONSUME;
	}
}
