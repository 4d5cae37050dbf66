// Stand-in for an ad renderer's context.
package render

class RenderContext
