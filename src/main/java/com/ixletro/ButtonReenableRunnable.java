package com.ixletro;

/**
 * Turns the options button back on after the delay set by OptionsButtonClickListener.
 */
class ButtonReenableRunnable implements Runnable {
	final OptionsButtonClickListener owner;
	
	ButtonReenableRunnable(OptionsButtonClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.activity.optionsButton.setEnabled(true);
	}
}
