// Stand-in for WorkManager's execution listener under a shrunk name (MultiTask kind 11); name only.
package listeners

interface WorkListener
