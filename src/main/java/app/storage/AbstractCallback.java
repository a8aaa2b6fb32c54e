/*
 * Empty abstract base for the observers Consumer interface, declaring no members.
 */
package app.storage;

import app.observers.Consumer;

public abstract class AbstractCallback implements Consumer {

}
