// Stand-in for a shrunk value class compared by SwitchFunction1 kind 15 (name only).
package no

class e_2
