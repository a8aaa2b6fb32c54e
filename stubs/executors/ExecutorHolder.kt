// Stand-in for a shrunk executor wrapper of kind `kind` (MediaUtils.get variant 4): it runs on the
// executor it holds.
package executors

import java.util.concurrent.Executor

class ExecutorHolder(val executor: Executor, val kind: Int) : Executor by executor

