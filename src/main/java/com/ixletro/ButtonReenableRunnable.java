package com.ixletro;

/**
 * Turns the options button back on after the delay set by ButtonClickListener.
 */
class ButtonReenableRunnable implements Runnable {
	final ButtonClickListener owner;
	
	ButtonReenableRunnable(ButtonClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.activity.optionsButton.setEnabled(true);
	}
}
