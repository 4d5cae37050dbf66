// Stand-in for an RPC library's error logger.
package logging

interface ErrorLogger
