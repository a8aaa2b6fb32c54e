// Stand-in for the messaging SDK's guide article viewer rendering (DelegateCallback kinds 18 and
// default, name only).
package braleza

class BraleZaRendering
