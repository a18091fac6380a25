/*
 * Empty marker object whose class alone identifies the event it signals.
 */
package com.bravidor.event;

public class ActivityOnResumeEvent {

	public ActivityOnResumeEvent(){

		
	}
}
