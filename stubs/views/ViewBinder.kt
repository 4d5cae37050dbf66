// Stand-in for an ad renderer's view binder.
package views

class ViewBinder
